package mx.org.solbevik.geo.map.model;

/**
 * Schema and table of the census data of each level. A constant's name is the level followed by
 * the table variant (ThemeCGInfo's total, empty for the level's own table).
 */
public enum SchemaAndTableCG {

    edo("censo", "edo"),
    mun("censo", "mun"),
    loc("censo", "loc"),
    ageb("censo", "ageb");

    private String schema;
    private String table;

    private SchemaAndTableCG(String schema, String table) {
        this.schema = schema;
        this.table = table;
    }

    public String getSchema() {
        return schema;
    }

    public String getTable() {
        return table;
    }

}
