// Stand-in for the Vimeo networking library's model class of this name (renamed vendor code under com.valrebex,
// missing from the tree): only its type (and its nested Publish type) is named by Stag's adapters.
package com.valrebex.networking.model;

public class VodItem {

    public static class Publish {
    }
}
