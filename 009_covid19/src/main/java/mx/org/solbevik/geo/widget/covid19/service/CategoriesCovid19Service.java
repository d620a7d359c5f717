/*
 * Contract for fetching the category list; the result type is left as Object.
 */
package mx.org.solbevik.geo.widget.covid19.service;

public interface CategoriesCovid19Service {

	Object getCategories();
}
