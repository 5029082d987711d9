// Stand-in for the Vimeo networking library's ModelCallback (renamed vendor code under com.valrebex, missing from
// the tree), written from its caller BlogUserAdapter: told the response read as the given model class, or the error.
package com.valrebex.networking.callbacks;

import com.valrebex.networking.model.error.VimeoError;

public abstract class ModelCallback<T> {

    public final Class<T> modelClass;

    public ModelCallback(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public abstract void success(T model);

    public abstract void failure(VimeoError error);
}
