/*
 * ViewModel that stores a list of MediaItem and exposes it only as read-only LiveData.
 */
package com.test.secretdairy.Model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class ImageViewModel extends ViewModel {
    private final MutableLiveData<ArrayList<MediaItem>> imageList = new MutableLiveData<>();

    public LiveData<ArrayList<MediaItem>> getImages() {
        return imageList;
    }

    public void setImages(ArrayList<MediaItem> images) {
            // setValue must run on the main thread. Observers get the same list object that was
            // passed in, not a copy.
            imageList.setValue(images);
    }

}
