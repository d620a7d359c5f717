package mx.org.solbevik.geo.widget.cenotes.model.chart;

/**
 * Base of the points of a series.
 */
public class ChartDataInfo {
}
