// Stand-in for the Vimeo networking library's Picture model (renamed vendor code under com.valrebex, missing from
// the tree), written from its caller BlogUserAdapter: one size of a video's thumbnail.
package com.valrebex.networking.model;

public class Picture {

    public int width;
    public int height;
    public String link;
}
