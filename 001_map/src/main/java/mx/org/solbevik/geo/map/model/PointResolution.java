/*
 * Carries a point string and a resolution. It implements ResolutionLevel by mapping the resolution
 * to a level from 1 to 7 through the level1 to level7 arrays. There is no getter for resolution,
 * so the value is read only inside getResolutionLevel.
 */
package mx.org.solbevik.geo.map.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.util.Arrays;

public class PointResolution implements ResolutionLevel {

    @NotEmpty
    private String point;

    @NotNull
    private Double resolution;

    private int resolutionLevel;

    @Override
    public int getResolutionLevel() {

        // The arrays are checked in order from level1 to level7, and the first one that contains
        // the value decides the result. The resolution must equal an entry; a value lying between
        // entries matches none of them.
        if (Arrays.asList(level1).contains(resolution)) {
            resolutionLevel = 1;
        } else if (Arrays.asList(level2).contains(resolution)) {
            resolutionLevel = 2;
        } else if (Arrays.asList(level3).contains(resolution)) {
            resolutionLevel = 3;
        } else if (Arrays.asList(level4).contains(resolution)) {
            resolutionLevel = 4;
        } else if (Arrays.asList(level5).contains(resolution)) {
            resolutionLevel = 5;
        } else if (Arrays.asList(level6).contains(resolution)) {
            resolutionLevel = 6;
        } else if (Arrays.asList(level7).contains(resolution)) {
            resolutionLevel = 7;
        } else {
            // A resolution found in none of the arrays falls back to level 1, the same result as a
            // value in level1.
            resolutionLevel = 1;
        }

        return resolutionLevel;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setResolution(Double resolution) {
        this.resolution = resolution;
    }

}
