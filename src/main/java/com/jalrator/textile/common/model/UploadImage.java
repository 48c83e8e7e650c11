package com.jalrator.textile.common.model;

/**
 * An uploaded image: the file name sent and the URL the server stored it under.
 */
public class UploadImage implements BaseModel {

    private String file;
    private String images;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
