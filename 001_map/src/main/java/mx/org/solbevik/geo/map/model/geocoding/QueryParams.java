/*
 * Carries one input line and the flags that steer query building into SolrQuery, which reads the
 * parsed fields, numExt and the four booleans. Both constructors and setFields turn the raw
 * String[] row into a CsvFileFields, so getFields returns a different type than setFields takes.
 */
package mx.org.solbevik.geo.map.model.geocoding;

import java.util.List;

import mx.org.solbevik.geo.map.model.geocoding.solr.ResponseSolr;

public class QueryParams {
    private Integer line;
    private CsvFileFields fields;
    private List<List<String>> lines;
    /**
     * SolrQuery takes the exterior number for its q term from here, not from fields.getExtNumb().
     */
    private String numExt;
    private boolean address;
    /**
     * The settlement and cp flags are kept apart from the values in fields. SolrQuery tests the
     * flag and then inserts the value, so in street mode a true flag with a null settlement gives
     * the filter colonia%3A%22%22+~5, an empty quote.
     */
    private boolean settlement;
    private boolean cp;
    /**
     * Switches SolrQuery to an OR query over the bare street name, and it still applies when
     * settlement is also set.
     */
    private boolean or;

    private String url;
    private ResponseSolr responseSolr;

    public QueryParams() { }

    /**
     * Leaves url and responseSolr null; the second constructor does the same work and also sets
     * those two.
     */
    public QueryParams(Integer line, String[] fields, List<List<String>> lines, String numExt, boolean address, boolean settlement, boolean cp, boolean or) {
        setFields( fields );
        this.line = line;
        this.lines = lines;
        this.numExt = numExt;
        this.address = address;
        this.settlement = settlement;
        this.cp = cp;
        this.or = or;
    }

    public QueryParams(Integer line, String[] fields, List<List<String>> lines, String numExt, boolean address, boolean settlement, boolean cp, boolean or, String url, ResponseSolr responseSolr) {
        setFields( fields );
        this.line = line;
        this.lines = lines;
        this.numExt = numExt;
        this.address = address;
        this.settlement = settlement;
        this.cp = cp;
        this.or = or;

        this.url = url;
        this.responseSolr = responseSolr;
    }

    public Integer getLine() {
        return line;
    }

    public void setLine(Integer line) {
        this.line = line;
    }

    public CsvFileFields getFields() {
        return fields;
    }

    public void setFields(String[] fields) {
        this.fields = new CsvFileFields(fields);
    }

    public List<List<String>> getLines() {
        return lines;
    }

    public void setLines(List<List<String>> lines) {
        this.lines = lines;
    }

    public String getNumExt() {
        return numExt;
    }

    public void setNumExt(String numExt) {
        this.numExt = numExt;
    }

    public boolean isAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public boolean hasSettlement() {
        return settlement;
    }

    public void setSettlement(boolean settlement) {
        this.settlement = settlement;
    }

    public boolean hasCp() {
        return cp;
    }

    public void setCp(boolean cp) {
        this.cp = cp;
    }

    public boolean isOr() {
        return or;
    }

    public void setOr(boolean or) {
        this.or = or;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ResponseSolr getResponseSolr() {
        return responseSolr;
    }

    public void setResponseSolr(ResponseSolr responseSolr) {
        this.responseSolr = responseSolr;
    }
}
