package com.obdero.cmbusiness.dal.domain;

/**
 * Widget template names as the API sends them.
 */
public enum WidgetTemplate {
    ListWithImages;

    public boolean equalsName(String name) {
        return name().equals(name);
    }
}
