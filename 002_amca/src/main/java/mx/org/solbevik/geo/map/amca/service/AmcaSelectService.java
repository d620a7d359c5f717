/*
 * Contract for variable selections over a table, limited to an area code. It adds lookups by
 * product, a prefix lookup and cell-value queries that take a type. AmcaSelectInfo carries the
 * request for the data-cell query. AmcaVariables carries the variable set for the inverse product
 * selection.
 */
package mx.org.solbevik.geo.map.amca.service;

import java.util.List;
import java.util.Map;
import java.util.Set;

import mx.org.solbevik.geo.map.amca.model.AmcaSelectInfo;
import mx.org.solbevik.geo.map.amca.service.impl.AmcaVariables;

public interface AmcaSelectService{
	
	public List<Map<String, Object>> select4variable(String tabla, List<String> variables, String cvegeo);

	public List<Map<String, Object>> selectVariablesForProducts(String tabla, Map<String, Object> variables, String ues, String cvegeo);

	public List<Map<String, Object>> selectVariablesForProductsInv(String tabla,
                                                                  AmcaVariables amcaVariables, List<String> products, String ue, Set<String> fa, String cvegeo);

	public Map<String, Object> getPrefix();

	public Map<String, Object> getValuecell(String formula, String table,String cvegeo, String type);

	public Object getDataValuecell(List<String> sFormula, List<String> tFormula, String type, AmcaSelectInfo amcaSelectInfo) throws Exception;

}
