/*
 * Holds the map view of an Event: two points, a resolution and a zoom, each checked by its
 * annotation when Event validation cascades here through @Valid.
 */
package mx.org.solbevik.geo.map.model.tools.stats;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import mx.org.solbevik.geo.map.annotation.Point;
import mx.org.solbevik.geo.map.annotation.Resolution;

/**
 * <p>
 * Vista del mapa
 * </p>
 * 
 */
public class View {
		
	@Point
	private String point1;

	@Point
	private String point2;
	
	@Resolution
	private String resolution;
	
	@Min(value = 1)
	@Max(value = 19)
	private Integer zoom;
	
	/**
	 * Event creates an empty View by default, so every field starts null and the zoom check passes
	 * until a value is set.
	 */
	public View() { }
	
	public View(String point1, String point2, String resolution, Integer zoom) {
		this.point1 = point1;
		this.point2 = point2;
		this.resolution = resolution;
		this.zoom = zoom;
	}

	public String getPoint1() {
		return point1;
	}

	public void setPoint1(String point1) {
		this.point1 = point1;
	}

	public String getPoint2() {
		return point2;
	}

	public void setPoint2(String point2) {
		this.point2 = point2;
	}

	public String getResolution() {
		return resolution;
	}

	public void setResolution(String resolution) {
		this.resolution = resolution;
	}

	public Integer getZoom() {
		return zoom;
	}

	public void setZoom(Integer zoom) {
		this.zoom = zoom;
	}
}
