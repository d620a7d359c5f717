/*
 * Builds the parameter object for a single-row data query. The constructor turns the filter name
 * and value arrays and the period columns into SQL text: filters is a condition fragment without
 * the WHERE keyword, and order is either empty or an ORDER BY ... LIMIT 1 tail. The table, cvegeo
 * and field list are kept alongside. key() and the static genKey() join the table with the same
 * filter text, so a key computed from raw arguments matches the key of an object built from them.
 * Values are quoted with single quotes doubled, while column names go in as given.
 */
package mx.org.solbevik.geo.widget.covid19.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DataIndicators {

    /**
     * Never null after construction, because a null argument becomes an empty list, so addField
     * can append at once.
     */
    private List<FieldIndicator> fields;

    private String typePeriod;

    /**
     * Fixed-size list view over the array given to the constructor.
     */
    private List<String> columnsPeriod;

    private String table;

    /**
     * Empty when there is neither a name filter nor a period condition.
     */
    private String filters;

    private String cvegeo;

    private String order;

    /**
     * The constructor does not set this, so it stays null until setData is called.
     */
    private Map<String, Object> data;

    /**
     * None of the filters, valFilters and columnsPeriod arrays may be null, since they are wrapped
     * directly. valFilters needs an entry for every filter name, and tematicoSelected must not be
     * null when period is non-zero. order is built from the raw columnsPeriod array, which holds
     * the same sequence as this.columnsPeriod.
     */
    @SuppressWarnings("unchecked")
    public DataIndicators(List<FieldIndicator> fields, String table, String cvegeo, String[] filters, String[] valFilters, int period, String typePeriod,String[] columnsPeriod,List<String> listPeriod,String tematicoSelected,String tematico) {
        this.typePeriod = typePeriod;
        this.fields = fields != null ? fields : new ArrayList<FieldIndicator>();
        this.columnsPeriod = objectArrayToStringList(columnsPeriod);
        this.table = table;
        this.cvegeo = cvegeo;
        this.filters = buildFilters(objectArrayToStringList(filters), objectArrayToStringList(valFilters), period, this.columnsPeriod,listPeriod,tematicoSelected,tematico);
        this.order = buildOrder(period, objectArrayToStringList(columnsPeriod),tematicoSelected,tematico);
    }

    /**
     * The cast fails with ClassCastException for a non-String array. The result is a fixed-size
     * view over the array, so add or remove throws UnsupportedOperationException.
     */
    private static List<String> objectArrayToStringList(Object[] list) {
        return Arrays.asList((String[]) list);
    }

    public String getTypePeriod() {
        return typePeriod;
    }

    public void setTypePeriod(String typePeriod) {
        this.typePeriod = typePeriod;
    }

    public List<String> getColumnsPeriod() {
        return columnsPeriod;
    }

    public void setColumnsPeriod(List<String> columnsPeriod) {
        this.columnsPeriod = columnsPeriod;
    }

    public List<FieldIndicator> getFields() {
        return fields;
    }

    public void setFields(List<FieldIndicator> fields) {
        this.fields = fields;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getCvegeo() {
        return cvegeo;
    }

    public void setCvegeo(String cvegeo) {
        this.cvegeo = cvegeo;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * Throws UnsupportedOperationException if the list given to the constructor or to setFields is
     * fixed-size.
     */
    public void addField(String field, String round) {
        fields.add(new FieldIndicator(field, round));
    }

    // Doubles single quotes so a value cannot close its SQL string literal
    private static String escapeValue(String value) {
        // String.valueOf turns a null value into the text null, so a missing value becomes 'null'
        // instead of throwing.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Joins each filter name with its quoted value using AND, then appends the period conditions.
     * For example, names {a, b}, values {x, it's} and period text c = '3' give a = 'x' AND b =
     * 'it''s' AND c = '3'.
     */
    private static String buildFilters(List<String> filters, List<String> valFilters, int period, List<String> columnsPeriod,List<String> listPeriod,String tematicoSelected,String tematico) {
        StringBuilder sb = new StringBuilder();
        // Only the first name is checked: if it is null or the text null in any case, all name
        // filters are skipped. An empty filters array makes getFirst throw NoSuchElementException.
        if (filters.getFirst() != null && !filters.getFirst().equalsIgnoreCase("null")) {
            for (int i = 0; i < filters.size(); i++) {
                // valFilters is read by the same index, so a shorter value array throws
                // IndexOutOfBoundsException.
                sb.append(filters.get(i)).append(" = '").append(escapeValue(valFilters.get(i))).append("'");
                if (i < filters.size() - 1) {
                    sb.append(" AND ");
                }
            }
        }
        String filterPeriod=filterPeriod(period, columnsPeriod,listPeriod,tematicoSelected,tematico);
        // Adds the joining AND only when both parts are present; otherwise a lone part would start
        // or end with AND.
        if(!sb.isEmpty()&&!filterPeriod.isEmpty()) {
        	sb.append(" AND ");
        }
        sb.append(filterPeriod);
        return sb.toString();
    }
    /**
     * Builds conditions only when period is non-zero and tematicoSelected equals tematico, and
     * returns an empty string otherwise. Each column is paired with the listPeriod value at the
     * same index, so listPeriod needs at least as many entries. For example, columns {p1, p2} with
     * values {4, 2} give p1 = '4' AND p2 = '2'.
     */
    private static String filterPeriod(int period, List<String> columnsPeriod,List<String> listPeriod,String tematicoSelected,String tematico) {
        StringBuilder sb = new StringBuilder();
        if(period!=0&&tematicoSelected.equals(tematico)) {
	        for (int i = 0; i < columnsPeriod.size(); i++) {
	        	sb.append(columnsPeriod.get(i)).append(" = '").append(escapeValue(listPeriod.get(i))).append("'");
	            if (i < columnsPeriod.size() - 1) {
	                sb.append(" AND ");
	            }
	        }
        }
        return sb.toString();
    }
    /**
     * Complements filterPeriod. When the period values are already fixed as filters, or when
     * period is 0, the result is empty. Otherwise the query keeps the row with the highest period
     * values, using PostgreSQL smallint casts. For example, columns {c1, c2} give ORDER BY
     * c1::smallint DESC, c2::smallint DESC LIMIT 1.
     */
    private String buildOrder(int period, List<String> columnsPeriod,String tematicoSelected,String tematico) {
        StringBuilder sb = new StringBuilder();
        if(period!=0&&tematicoSelected.equals(tematico)) {
        	return sb.toString();
        }
    	if(period==0)
    		return sb.toString();
    
	        sb.append("ORDER BY");
	        for (String column : columnsPeriod) {
	            sb.append(" ").append(column).append("::smallint DESC,");
	        }
	        // Removes only the trailing comma. With an empty columnsPeriod there is no comma,
	        // lastIndexOf returns -1 and deleteCharAt throws StringIndexOutOfBoundsException.
	        sb.deleteCharAt(sb.lastIndexOf(","));
	        sb.append(" LIMIT 1");
	
	    return sb.toString();
    }
    /**
     * Joins table and filters with no separator. order is not part of the key, so two objects that
     * differ only in order have the same key.
     */
    public String key(){
        return table+filters;
    }

    /**
     * Builds the same text as key() directly from the raw constructor arguments, so no object is
     * needed. The same preconditions on the arrays and tematicoSelected apply.
     */
    public static String genKey(String table, String[] filters, String[] valFilters,int period, String[] columnsPeriod,List<String> listPeriod,String tematicoSelected,String tematico) {
        return table+buildFilters(objectArrayToStringList(filters),objectArrayToStringList(valFilters),period,objectArrayToStringList(columnsPeriod),listPeriod,tematicoSelected,tematico);
    }
}
