/*
 * Declares an empty class with no fields or methods.
 */
package mx.org.solbevik.geo.widget.infraestructura.domain;

public class Data {
}
