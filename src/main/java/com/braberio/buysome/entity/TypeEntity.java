package com.braberio.buysome.entity;

/**
 * A named choice in the app's menus, tabs and search-type pickers (built in code, not from JSON):
 * title/name for the two-line home tabs, name/type for pickers, resourceId for menu icons.
 */
public class TypeEntity {
    private String title;
    private String name;
    private int type;
    private int resourceId;

    public TypeEntity(String title, String name) {
        this.title = title;
        this.name = name;
    }

    public TypeEntity(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public TypeEntity(String name, int type, int resourceId) {
        this.name = name;
        this.type = type;
        this.resourceId = resourceId;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getResourceId() {
        return resourceId;
    }
}
