/*
 * Contract for reading strata; callers get an untyped result.
 */
package mx.org.solbevik.geo.widget.covid19.service;

public interface StratificationCovid19Service {

    Object getStrata();

}
