/*
 * Holds only a color string, which is null until setColor is called.
 */
package mx.org.solbevik.geo.widget.covid19.domain;

public class CarouselContact {
	private String color;

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

}
