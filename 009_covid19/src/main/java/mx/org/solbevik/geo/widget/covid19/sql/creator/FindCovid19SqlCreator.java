/*
 * Builds a PostGIS select statement that returns one row of a mapped table whose geometry meets a
 * small buffer around a given point. The table model and point text are set at construction and
 * read by each private helper. getSql joins, in this order, the select list, the schema-qualified
 * table, the spatial where clause, a group by over the raw field names, and limit 1.
 */
package mx.org.solbevik.geo.widget.covid19.sql.creator;

import java.util.Collections;
import java.util.List;

import mx.org.solbevik.geo.map.common.sql.creator.SqlCreator;
import mx.org.solbevik.geo.map.common.sql.postgis.PostgisFunctions;
import mx.org.solbevik.geo.map.xml.model.Field;
import mx.org.solbevik.geo.map.xml.model.FieldFunction;
import mx.org.solbevik.geo.map.xml.model.Table;

public class FindCovid19SqlCreator implements SqlCreator{

	private Table table;
	private String point;
	
	
	public FindCovid19SqlCreator(Table table,String point){
		this.table = table;
		this.point = point;
	} 
	
	/**
	 * Each field becomes an expression followed by its quoted alias, joined by commas. For fields
	 * a (alias A) and b wrapped by function f this gives a as "A",f(b) as "B". The trailing comma
	 * is removed before returning.
	 */
	private Object getFieldsExportAsSql(){
		StringBuilder sb = new StringBuilder();
		
		for (Field f : table.getFields()) {
			if(f.hasFunctions())
			 sb.append(fieldWithFunction(f));
			else
			 sb.append(f.getName());
			
			sb.append(" as ");
			sb.append("\"");
			sb.append(f.getAlias());
			sb.append("\"");
			sb.append(",");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.lastIndexOf(","));
			return sb.toString();
		}
		return null;
	}
	
	/**
	 * Opens one call per function and then closes them all. Functions upper and trim, in that
	 * sorted order, give upper(trim(name)). The sort reorders the field's own list in place.
	 */
	private Object fieldWithFunction(Field field){
		List<FieldFunction> functions = field.getFunctions();
		Collections.sort( functions, new FieldFunction.OrderDescByOrder() );
		StringBuilder sb = new StringBuilder();
		for(FieldFunction f:functions){
			sb.append(f.getName());
			sb.append("(");
		}
		sb.append(field.getName());
		for(FieldFunction f:functions){
			sb.append(")");
		}
		return sb.toString();
		
	}
	
	/**
	 * The && bounding-box test on the_geom comes before ST_Intersects on the same buffer, which is
	 * built with a distance argument of 5.
	 */
	private String getWhere(){
		
		String st_GeomFromText= PostgisFunctions.ST_GeomFromText(point, table.getProjection());
		String st_Buffer = PostgisFunctions.ST_Buffer(st_GeomFromText, 5f);
		String st_Intersects = PostgisFunctions.ST_Intersects("the_geom", st_Buffer);
		
		StringBuilder sb = new StringBuilder(); 
		sb.append(" where ");
		sb.append("the_geom");
		sb.append("&&");
		sb.append(st_Buffer);
		sb.append(" and ");
		sb.append(st_Intersects);
		
		return sb.toString();
	}
	
	private String groupBy(){
		StringBuilder sb = new StringBuilder();
		for(Field f:table.getFields()){
			sb.append(f.getName());
			sb.append(",");
		}
		if(sb.length()>0){
			sb.deleteCharAt(sb.lastIndexOf(","));
			return " group by "+sb.toString();
		}
		
		
		return null;
	}
	
	@Override
	public String getSql() {
		StringBuilder sb = new StringBuilder("select ");
		sb.append(getFieldsExportAsSql());
		sb.append(" from ");
		sb.append(table.getSchema()+"."+table.getName());
		sb.append( getWhere());
		sb.append(groupBy());
		sb.append(" limit ");
		sb.append("1");
		return sb.toString();
	}

}
