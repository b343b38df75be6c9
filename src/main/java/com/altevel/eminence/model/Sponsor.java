/*
 * Plain data holder for one sponsor, with getters and setters for its name, its address and the
 * drawable resource id of its logo.
 */
package com.altevel.eminence.model;

/**
 * A sponsor: name, address and a drawable id for its logo.
 */
public class Sponsor {

    private String name;
    private String address;
    /**
     * A drawable resource id rather than an image; it stays zero until setImage is called.
     */
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
