/*
 * Contract that returns product entries grouped into a single object.
 */
package mx.org.solbevik.geo.map.amca.service;

public interface AmcaProductEntService {
    public Object getProductEnt();

}
