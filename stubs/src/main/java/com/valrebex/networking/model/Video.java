// Stand-in for the Vimeo networking library's Video model (renamed vendor code under com.valrebex, missing from the
// tree), written from its caller BlogUserAdapter.
package com.valrebex.networking.model;

public class Video {

    public String uri;
    public String name;
    public PictureCollection pictures;
}
