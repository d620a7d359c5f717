/*
 * Declares MyBatis queries for label lookups, each bound to the mapped statement of the same name.
 * The getLabel* methods come in two sets, one keyed by CarouselLabelData or CarouselLabelInfo and
 * one whose names mark a geometry-based lookup.
 */
package mx.org.solbevik.geo.widget.covid19.mapper;

import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;
import mx.org.solbevik.geo.widget.covid19.domain.CarouselContact;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelData;
import mx.org.solbevik.geo.widget.covid19.model.CarouselLabelInfo;

@MybatisMapper
public interface CarouselLabelMapper {

    /**
     * Single-row result as a column-to-value map; MyBatis returns null when nothing matches and
     * fails when more than one row does.
     */
    Map<String, Object> getLabelInfo(CarouselLabelData data);

    Map<String, Object> getLabelDetail(CarouselLabelInfo info);

    CarouselContact getLabelContact(CarouselLabelInfo info);

    Map<String, Object> getLabelInfoByGeom(CarouselLabelInfo info);

    Map<String, Object> getLabelDetailByGeom(CarouselLabelInfo info);

    CarouselContact getLabelContactGeom(CarouselLabelInfo info);

    Map<String, Object> test(int cve_ent);

}
