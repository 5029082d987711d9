// Stand-in for the Vimeo networking library's model class of this name (renamed vendor code under com.valrebex,
// missing from the tree): only its type is named (Stag's adapters); its JSON fields are not read by this app.
package com.valrebex.networking.model;

public class ChannelList {
}
