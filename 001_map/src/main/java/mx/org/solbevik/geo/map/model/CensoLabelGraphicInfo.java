/*
 * Carries the parameters of a census label or graphic request. It keeps the raw comma-separated
 * cvegeo string together with its split list. Some getters compute their result instead of
 * returning the stored field: getTypeSector works it out from id, and isMany works it out from the
 * cvegeo list. isMany also overwrites edo, so calling getEdo before or after isMany can return
 * different values.
 */
package mx.org.solbevik.geo.map.model;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotEmpty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CensoLabelGraphicInfo {

    @Min(0)
    private int type;
    @NotEmpty
    private String cvegeo;
    private List<String> cvegeos;
    private String variable;
    private int id;
    private int typeSector;
    private String year;
    private String edo;
    private String level;
    private boolean many;
    private boolean national;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCvegeo(String cvegeo) {
        // Splits on commas only, without trimming, so "09,15" gives ["09","15"] while "09, 15"
        // gives ["09"," 15"]. A null argument throws NullPointerException before either field is
        // set. setCvegeos does not update cvegeo, so after it the two fields can disagree.
        cvegeos = new ArrayList<>(Arrays.asList(cvegeo.split(",")));
        this.cvegeo = cvegeo;
    }

    public String getCvegeo() {
        return cvegeo;
    }

    public String getVariable() {
        return variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCvegeos(List<String> cvegeos) {
        this.cvegeos = cvegeos;
    }

    public List<String> getCvegeos() {
        return cvegeos;
    }

    /**
     * Derived from how many characters id has as text: 5 gives 1, 31 gives 2, and 311 or more
     * gives 3. A negative id counts its sign, so -5 also gives 2. Any value passed to a setter is
     * not consulted, because the stored field is recomputed on every call.
     */
    public int getTypeSector() {

        if (String.valueOf(id).length() == 1) {
            typeSector = 1;
        } else if(String.valueOf(id).length() == 2){
            typeSector = 2;
        } else {
            typeSector = 3;
        }
        return typeSector;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getEdo() {
        return edo;
    }

    public void setEdo(String edo) {
        this.edo = edo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Sets edo to the first two characters of the first entry, then compares that prefix with each
     * entry. "09001,15002" gives true, and "09001,09002" gives false. Needs a non-null list whose
     * entries each have at least two characters; otherwise substring throws. Whatever setMany
     * stored is replaced.
     */
    public boolean isMany() {
        edo = cvegeos.get(0).substring(0, 2);
        for (String cvegeo : cvegeos) {
            if(!edo.equals(cvegeo.substring(0, 2))) {
                many = true;
                break;
            } else {
                many = false;
            }
        }
        return many;
    }

    public void setMany(boolean many) {
        this.many = many;
    }

    public void setNational(boolean national) {
        this.national = national;
    }

    public boolean isNational() {
        return national;
    }
}
