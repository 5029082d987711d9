// Stand-in for the Vimeo networking library's PictureCollection model (renamed vendor code under com.valrebex,
// missing from the tree), written from its caller BlogUserAdapter: the sizes of a video's thumbnail.
package com.valrebex.networking.model;

import java.util.ArrayList;

public class PictureCollection {

    public String uri;
    public ArrayList<Picture> sizes;

    /** The smallest size at least this wide, else the widest; null without sizes. */
    public Picture pictureForWidth(int width) {
        Picture fitting = null;
        Picture widest = null;
        for (Picture p : sizes == null ? new ArrayList<Picture>() : sizes) {
            if (p.width >= width && (fitting == null || p.width < fitting.width)) {
                fitting = p;
            }
            if (widest == null || p.width > widest.width) {
                widest = p;
            }
        }
        return fitting != null ? fitting : widest;
    }
}
