package mx.org.solbevik.geo.map.stratification.mapper;

import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.map.connection.mapper.MybatisMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface StratificationMapper {

    /**
     * Get all jenks string.
     *
     * @param sql sql
     * @param bins number of bins
     * @param typeIntervals intervals
     * @return
     */
    String jenks(@Param(value = "sql") String sql,
            @Param(value = "stratums") int bins,
            @Param(value = "typeOfIntervals") int typeIntervals);

    /**
     * Get all dh2r string.
     *
     * @param sql sql
     * @param numberStrata number of stratums
     * @param typeIntervals intervals
     * @return
     */
    String dh2r(@Param(value = "sql") String sql,
            @Param(value = "stratums") int numberStrata,
            @Param(value = "typeOfIntervals") int typeIntervals);

    /**
     * Get all c2r string.
     *
     * @param sql sql
     * @param strata number of stratums
     * @param typeIntervals intervals
     * @return
     */
    String c2r(@Param(value = "sql") String sql,
            @Param(value = "stratums") int strata,
            @Param(value = "typeOfIntervals") int typeIntervals);

    /**
     * Get all k-means string.
     *
     * @param sql sql
     * @param bins number of bins
     * @param typeIntervals intervals
     * @return
     */
    String kmedias(@Param(value = "sql") String sql,
            @Param(value = "stratums") int bins,
            @Param(value = "typeOfIntervals") int typeIntervals);

    /**
     * Get all nei string.
     *
     * @param sql sql
     * @param bins number of bins
     * @return
     */
    String nei(@Param(value = "sql") String sql,
            @Param(value = "stratums") int bins);
    
    /**
     * Get all bipolar extremes string.
     *
     * @param sql sql
     * @param bins number of bins
     * @param typeIntervals intervals
     * @return
     */
    String bipolar(@Param(value = "sql") String sql,
            @Param(value = "stratums") int bins,
            @Param(value = "typeOfIntervals") int typeIntervals);

    /**
     * Get all the keys of stratums by range.
     *
     * @param table name of table
     * @param min min
     * @param max max
     * @return
     */
    List<Map<String, Object>> findCvesGeo(@Param(value = "table") String table,
            @Param(value = "min") String min,
            @Param(value = "max") String max);
}
