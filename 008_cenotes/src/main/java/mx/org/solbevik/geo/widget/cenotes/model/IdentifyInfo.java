/*
 * Request bean for an identify query. It holds a project, a delimited list of table names, a map
 * resolution, an x/y point and an id, with validation annotations on the required fields. It
 * derives a buffer distance from the resolution each time the buffer is read, and it splits the
 * table string into a list on demand.
 */
package mx.org.solbevik.geo.widget.cenotes.model;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.util.StringUtils;

public class IdentifyInfo implements Serializable {
	private static final long serialVersionUID = 8272407298179155823L;
	/**
	 * Table names may be separated by commas, semicolons, spaces, tabs or newlines.
	 */
	private static final String DELIMITERS = ",; \t\n";

	@NotEmpty
	private String project;
	@NotNull
	private String tables;
	@NotNull
	private Double resolution;
	@NotNull
	private Double x;
	@NotNull
	private Double y;
	@NotNull
	private Integer id;

	/**
	 * An optional flag that defaults to false and is not validated.
	 */
	private boolean baselayer = false;
	private Double buffer;

	public IdentifyInfo() {
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public Double getResolution() {
		return resolution;
	}

	public void setResolution(Double resolution) {
		this.resolution = resolution;
		// Keeps the stored buffer in step with a newly set resolution.
		this.buffer = setBuffer(resolution);
	}

	/**
	 * Splits the raw string on DELIMITERS, trimming each token and dropping empty ones. For
	 * example, "a, b;c" gives [a, b, c]. A new ArrayList is returned, so the caller may change it.
	 */
	public List<String> getTables() {
		String[] t = StringUtils.tokenizeToStringArray(tables, DELIMITERS);
		return new ArrayList<String>(Arrays.asList(t));
	}

	public void setTables(String tables) {
		this.tables = tables;
	}

	public Double getX() {
		return x;
	}

	public void setX(Double x) {
		this.x = x;
	}

	public Double getY() {
		return y;
	}

	public void setY(Double y) {
		this.y = y;
	}

	public boolean isBaselayer() {
            return baselayer;
        }

	public void setBaselayer(boolean baselayer) {
            this.baselayer = baselayer;
        }

	/**
	 * Recomputes the buffer from the current resolution on every call, so the result always
	 * follows the latest resolution.
	 */
	public Double getBuffer() {
                buffer = setBuffer(resolution);
		return this.buffer;
	}
    
        /**
         * Maps a resolution to a buffer distance. Three exact resolution values get their own
         * multipliers, and anything larger than 1.194328566 gets a multiplier of 25. Any other
         * value below that gives 0.0. For example, 0.597164283 gives 0.597164283 × 16 =
         * 9.554628528.
         */
        private Double setBuffer(Double x) {
		Double buffer;
		// A null resolution falls back to 76.437028271, which is above the last threshold. The
		// result is then 76.437028271 × 25 = 1910.925706775.
		if (x == null) {
			x = 76.437028271;
		}
		buffer = 0.0;
		// These are exact double comparisons. Only the literal values match, so a nearby value
		// skips to the next test.
		if (x == (0.298582141)) {
                        buffer = x * 32;
		} else if (x == 0.597164283) {
                        buffer = x * 16;
		} else if (x == 1.194328566) {
                        buffer = x * 8;
		} else if (x > 1.194328566) {
                    buffer = x * 25;
		}
                return buffer;
	}

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
