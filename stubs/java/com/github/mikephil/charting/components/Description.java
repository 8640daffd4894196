// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components): a text a
// chart draws in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Empty here; MPAndroidChart's default is "Description Label".
     */
    private String text = "";
    private boolean enabled = true;

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
