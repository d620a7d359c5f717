/*
 * Builds the search server's select URL for one QueryParams. The constructor URL-encodes each
 * value into a field, conditions() then picks the core, the q term and the extra filters, and
 * getUrl() joins everything into one string. Nothing is encoded again after construction, so every
 * stored field must already be in URL form.
 */
package mx.org.solbevik.geo.map.model.geocoding.solr;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import mx.org.solbevik.geo.map.model.geocoding.QueryParams;

public class SolrQuery {
    /**
     * Each core name becomes the path segment busq-<core>; only addressConditions and
     * streetConditions choose which one is used.
     */
    private static final String CORE_DOMICILIOS = "domiciliosref";
    private static final String CORE_ESQUINERO = "esquineroref";
    private static final String CORE_ESQUINEROCP = "esquinerocpref";
    private static final String CORE_VIALIDADES = "vialidadesref";

    private final String server;
    private String core;

    private String extNumb;
    private String state;
    private String municipality;
    private String locality;
    private String settlement;
    private String postcode;
    private String reference;
    /**
     * Either empty or nom_. getUrl puts it before ent, mun and loc, so the filters read
     * nom_ent%3A… for some cores and ent%3A… for others.
     */
    private String fieldname;
    private String extraFields;
    private String extraParams;

    /**
     * Order matters here. settlement and postcode must be encoded before conditions() copies them
     * into extraFields. A null street makes conditions() throw out of this constructor. server is
     * the search server's base URL, the solr.server setting.
     */
    public SolrQuery(QueryParams qp, String server) throws Exception {
        this.server = server;
        initialize();
        setExtNumb( qp.getNumExt() );
        setState( qp.getFields().getState() );
        setMunicipality( qp.getFields().getMunicipality() );
        setLocality( qp.getFields().getLocality() );
        setSettlement( qp.getFields().getSettlement() );
        setPostcode( qp.getFields().getPostcode() );
        conditions( qp );
    }

    /**
     * Sets the optional pieces to empty strings, so a branch that never sets them adds nothing to
     * the URL rather than the text null.
     */
    private void initialize() {
        this.settlement = "";
        this.postcode = "";
        this.reference = "";
        this.fieldname = "";
        this.extraFields = "";
        this.extraParams = "";
    }

    private void conditions(QueryParams qp) throws Exception {
        // Fuzzy phrase match on the street name (proximity 5)
        String street = URLEncoder.encode( qp.getFields().getStreet(), StandardCharsets.UTF_8.toString() );
        // %22 is an encoded double quote, so a street of Av Juarez gives %22Av+Juarez%22~5.
        this.reference = new StringBuilder( "%22" ).append( street ).append( "%22~5" ).toString();

        if( qp.isAddress() ) {
            addressConditions( qp );
        } else {
            streetConditions( qp );
        }
    }

    /**
     * Address mode always uses the domiciliosref core with nom_ filters. It adds the settlement
     * filter only when the flag is set, ending it with a + ahead of getUrl's own separator.
     */
    private void addressConditions(QueryParams qp) {
        fieldname = "nom_";
        core = CORE_DOMICILIOS;
        if( qp.hasSettlement() ) {
            extraFields = "nomasen%3A%22" + settlement + "%22+~5+";
        }
    }

    /**
     * The cases are tried in the order settlement, or, cp, default, so a settlement wins over cp.
     * With only cp set and postcode 06000, the result is core esquinerocpref, extraFields
     * cp%3A%2206000%22 and no prefix. With no flag at all, the core is vialidadesref with nom_
     * prefixes.
     */
    private void streetConditions(QueryParams qp) throws Exception {
        boolean hasOrCondition = false;
        core = CORE_ESQUINERO;

        // The core and filter depend on which optional fields are available
        if( qp.hasSettlement() ) {
            extraFields = "colonia%3A%22" + settlement + "%22+~5";
            hasOrCondition = qp.isOr();
        } else if( qp.isOr() ) {
            hasOrCondition = true;
        } else if( qp.hasCp() ) {
            extraFields = "cp%3A%22" + postcode + "%22";
            core = CORE_ESQUINEROCP;
        } else {
            fieldname = "nom_";
            core = CORE_VIALIDADES;
        }

        // Replaces the phrase query with the raw street after the local parameter {!q.op=OR},
        // encoded once here, so Av Juarez becomes %7B%21q.op%3DOR%7DAv+Juarez. extraParams then
        // limits which fields come back.
        if( hasOrCondition ) {
            reference = new StringBuilder( "{!q.op=OR}" ).append( qp.getFields().getStreet() ).toString();
            reference = URLEncoder.encode( reference, StandardCharsets.UTF_8.toString() );
            extraParams = "&fl=locacion%2C+busqueda%2Ccoord_merc%2C+nombre%2C+colonia%2C+score";
        }
    }

    /**
     * q is reference, +, extNumb; fq is extraFields, +, then the three location filters. An empty
     * value still produces its filter, for example mun%3A%22%22.
     */
    public String getUrl() {
        return server+"/mdmSearchEngine/busq-"+core+"/select?q="+reference+"+"+extNumb+"&fq="+extraFields+"+"+fieldname+"ent%3A%22"+state+
                "%22+"+fieldname+"mun%3A%22"+municipality+"%22+"+fieldname+"loc%3A%22"+locality+"%22&df=nombre&sort=score+desc&wt=json&indent=true&defType=edismax&qf=nombre&stopwords=true&lowercaseOperators=true"+extraParams;
    }

    public String getExtNumb() {
        return extNumb;
    }

    /**
     * Any encoding exception, including the one thrown for null input, stores an empty string
     * instead. The setters below follow the same rule, so a null value here never stops
     * construction.
     */
    public void setExtNumb(String extNumb) {
        try {
            this.extNumb = URLEncoder.encode( extNumb, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.extNumb = "";
        }
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        try {
            this.state = URLEncoder.encode( state, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.state = "";
        }
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        try {
            this.municipality = URLEncoder.encode( municipality, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.municipality = "";
        }
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        try {
            this.locality = URLEncoder.encode( locality, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.locality = "";
        }
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        try {
            this.settlement = URLEncoder.encode( settlement, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.settlement = "";
        }
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        try {
            this.postcode = URLEncoder.encode( postcode, StandardCharsets.UTF_8.toString() );
        } catch (Exception ex) {
            this.postcode = "";
        }
    }
}
