package com.altevel.eminence.model;

/**
 * An event of one category: its name, which keys its details in aaa.json, and a drawable id.
 */
public class Event {

    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
