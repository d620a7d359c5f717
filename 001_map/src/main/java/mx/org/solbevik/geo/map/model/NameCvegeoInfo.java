package mx.org.solbevik.geo.map.model;

import jakarta.validation.constraints.NotBlank;

/**
 * "00" asks for the states; a state key asks for its municipalities. A limit or page below 1
 * asks for everything in one page.
 */
public class NameCvegeoInfo {

	@NotBlank
	private String cvegeo;
	private int limit;
	private int page;

	public String getCvegeo() {
		return cvegeo;
	}

	public void setCvegeo(String cvegeo) {
		this.cvegeo = cvegeo;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
