/*
 * Carries the request body that recolors a stored theme: the theme's id and its boundaries. Bean
 * Validation rejects the body when the list is null.
 */
package mx.org.solbevik.geo.map.stratification.model;

import jakarta.validation.constraints.NotNull;

import java.util.List;

/**
 * New colors for the strata of a stored theme.
 */
public class ColorUpdate {

    /**
     * This is a primitive, so a body without an id yields 0.
     */
    private long id;
    @NotNull
    private List<ThemeBoundary> boundaries;

    public ColorUpdate() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<ThemeBoundary> getBoundaries() {
        return boundaries;
    }

    public void setBoundaries(List<ThemeBoundary> boundaries) {
        this.boundaries = boundaries;
    }

}
