/*
 * Contract for a label lookup that takes no arguments and returns an untyped result.
 */
package mx.org.solbevik.geo.widget.covid19.service;

public interface LabelTreeCovid19Service {

    public Object getLabel();
}
