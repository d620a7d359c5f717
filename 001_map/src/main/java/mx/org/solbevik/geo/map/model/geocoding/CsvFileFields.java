/*
 * Holds one CSV row of address data as eight strings, filled either by position from a String[] or
 * from explicit arguments. The array constructor sets id itself and then calls the two private
 * helpers for the other columns. QueryParams builds one of these from each row it receives, and
 * SolrQuery later URL-encodes the state, municipality, locality, settlement and postcode it reads
 * from here.
 */
package mx.org.solbevik.geo.map.model.geocoding;

public class CsvFileFields {
    private String id;
    private String street;
    private String extNumb;
    private String state;
    private String municipality;
    private String locality;
    private String settlement;
    private String postcode;

    public CsvFileFields() { }

    /**
     * Positions are 0 id, 1 street, 2 extNumb, 3 state, 4 municipality, 5 locality, 6 settlement
     * and 7 postcode, and any later columns are ignored. A five-element row sets id through
     * municipality and leaves locality, settlement and postcode null. An empty array leaves every
     * field null, and a null array fails at fields.length.
     */
    public CsvFileFields(String[] fields) {
        if( fields.length > 0 ) {
            if( fields[ 0 ] != null ) {
                this.id = fields[ 0 ];
            }
            setAddressFields( fields );
            setGeoAddressFields( fields );
        }
    }

    /**
     * Each index is checked against the length first, so a row shorter than that index never
     * throws; a null entry leaves the field null, the same as a missing column.
     */
    private void setAddressFields(String[] fields) {
        if( fields.length > 1 && fields[ 1 ] != null ) {
            this.street = fields[ 1 ];
        }
        if( fields.length > 2 && fields[ 2 ] != null ) {
            this.extNumb = fields[ 2 ];
        }
        if( fields.length > 6 && fields[ 6 ] != null ) {
            this.settlement = fields[ 6 ];
        }
        if( fields.length > 7 && fields[ 7 ] != null ) {
            this.postcode = fields[ 7 ];
        }
    }

    private void setGeoAddressFields(String[] fields) {
        if( fields.length > 3 && fields[ 3 ] != null ) {
            this.state = fields[ 3 ];
        }
        if( fields.length > 4 && fields[ 4 ] != null ) {
            this.municipality = fields[ 4 ];
        }
        if( fields.length > 5 && fields[ 5 ] != null ) {
            this.locality = fields[ 5 ];
        }
    }

    public CsvFileFields(String id, String street, String extNumb, String state, String municipality, String locality, String settlement, String postcode) {
        this.id = id;
        this.street = street;
        this.extNumb = extNumb;
        this.state = state;
        this.municipality = municipality;
        this.locality = locality;
        this.settlement = settlement;
        this.postcode = postcode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getExtNumb() {
        return extNumb;
    }

    public void setExtNumb(String extNumb) {
        this.extNumb = extNumb;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getSettlement() {
        return settlement;
    }

    public void setSettlement(String settlement) {
        this.settlement = settlement;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
