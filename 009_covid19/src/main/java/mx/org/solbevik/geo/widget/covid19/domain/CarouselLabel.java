/*
 * Pairs a list of label and value fields with a color. Both stay null until set, and the list is
 * stored as passed.
 */
package mx.org.solbevik.geo.widget.covid19.domain;

import java.util.List;

import mx.org.solbevik.geo.widget.covid19.model.CarouselField;

public class CarouselLabel {
	private List<CarouselField> info;
	private String color;

	public List<CarouselField> getInfo() {
		return info;
	}

	public void setInfo(List<CarouselField> info) {
		this.info = info;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
