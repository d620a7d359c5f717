package mx.org.solbevik.geo.map.service;

import java.util.Map;

import mx.org.solbevik.geo.map.domain.Contact;
import mx.org.solbevik.geo.map.model.LabelInfo;

/**
 * Service to get geolabels information.
 *
 */
public interface DenueLabelsService {

    /**
     * Gets information to show on a label between different kind of establishments.
     * name o official name of the Scian
     * scian
     * vmg - Verified Major Geography
     * long_name -Full name of the scian
     * tipo_centro
     *
     * @param labelInfo - parameters to get geolabel information
     * @return
     */
    public Map<String, Object> getLabelInfo(LabelInfo labelInfo);

    /**
     * Gets information to show on a label between different kind of establishments.
     * name o official name of the Scian
     * nom_estab
     * nombre_act
     * cve_scian
     * estrato
     * per_ocu
     * tipo_vialidad
     * calle
     * num_ext
     * num_int
     * entre1
     * entre2
     * tipo_centro
     * id - DENUE id
     * cve_ent
     * cve_mun
     *
     * @param labelInfo - parameters to get geolabel information
     * @return
     */
    public Map<String, Object> getLabelDetail(LabelInfo labelInfo);

    /**
     *  Contacto1
     * descripcion1
     * correoelec
     * pag_web
     *
     * @param labelInfo - parameters to get geolabel information
     * @return
     */
    public Contact getLabelContact(LabelInfo labelInfo);

    /**
     * The ByGeom variants take the same LabelInfo as getLabelInfo, getLabelDetail and
     * getLabelContact, so the argument type alone does not show which lookup a caller needs.
     */
    public Map<String, Object> getLabelInfoByGeom(LabelInfo labelInfo);

    public Map<String, Object> getLabelDetailByGeom(LabelInfo labelInfo);

    /**
     * Returns a Contact object like getLabelContact, not a map of columns.
     */
    public Contact getLabelContactGeom(LabelInfo labelInfo);

    public Map<String, Object> test(int integer);
}
