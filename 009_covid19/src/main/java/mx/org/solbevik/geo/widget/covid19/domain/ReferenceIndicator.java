/*
 * Plain bean holding one requested indicator's settings, which LabelCovid19Common reads to decide
 * which merged query serves it, which result fields fill its row, and how that row is labeled,
 * dated and grouped.
 */
package mx.org.solbevik.geo.widget.covid19.domain;

public class ReferenceIndicator
{
	private int order_group;
	/**
	 * Copied into each output row as its order value.
	 */
	private int order;
	/**
	 * References with equal indicator values are collected into one output group under this name.
	 */
	private String indicator;
	/**
	 * Part of the query merge key and becomes the group's tematico.
	 */
	private String tematico;
	private String description_group;
	private String description;
	/**
	 * Text of the group's valor header and the group's field.
	 */
	private String field_indicator;
	private String field_relative_indicator;
	/**
	 * Key into the query result for the row's valor, also added to the query with decimals.
	 */
	private String field;
	/**
	 * Key into the query result for valor_relativo, added to the query with decimals_r.
	 */
	private String field_relative;
	private String source;
	/**
	 * Row date, used only when type_period is null.
	 */
	private String date;
	private String id_tematico;
	/**
	 * Table name without schema; LabelCovid19Common prefixes it with the schema and a dot.
	 */
	private String table;
	/**
	 * filters and val_filters are passed together into the merge key and the query.
	 */
	private String[] filters;
	private String[] val_filters;
	/**
	 * Part of the merge key; with columns it decides whether two references share one query.
	 */
	private int period;
	/**
	 * When non-null, the row date comes from the queried period instead of date.
	 */
	private String type_period;
	private String[] columns;
	private String graphic_group;
	private String decimals;
	private String decimals_r;
	/**
	 * Becomes the group's column order in its LabelIndicator.
	 */
	private String column_order;
	
	public int getOrder_group()
	{
		return order_group;
	}
	public void setOrder_group(int order_group)
	{
		this.order_group = order_group;
	}
	public int getOrder()
	{
		return order;
	}
	public void setOrder(int order)
	{
		this.order = order;
	}
	public String getIndicator()
	{
		return indicator;
	}
	public void setIndicator(String indicator)
	{
		this.indicator = indicator;
	}
	public String getTematico()
	{
		return tematico;
	}
	public void setTematico(String tematico)
	{
		this.tematico = tematico;
	}	
	public String getDescription_group()
	{
		return description_group;
	}
	public void setDescription_group(String description_group)
	{
		this.description_group = description_group;
	}
	public String getDescription()
	{
		return description;
	}
	public void setDescription(String description)
	{
		this.description = description;
	}
	public String getField_indicator()
	{
		return field_indicator;
	}
	public void setField_indicator(String field_indicator)
	{
		this.field_indicator = field_indicator;
	}
	public String getField_relative_indicator()
	{
		return field_relative_indicator;
	}
	public void setField_relative_indicator(String field_relative_indicator)
	{
		this.field_relative_indicator = field_relative_indicator;
	}
	public String getField()
	{
		return field;
	}
	public void setField(String field)
	{
		this.field = field;
	}
	public String getField_relative()
	{
		return field_relative;
	}
	public void setField_relative(String field_relative)
	{
		this.field_relative = field_relative;
	}
	public String getSource()
	{
		return source;
	}
	public void setSource(String source)
	{
		this.source = source;
	}
	public String getDate()
	{
		return date;
	}
	public void setDate(String date)
	{
		this.date = date;
	}
	public String getId_tematico()
	{
		return id_tematico;
	}
	public void setId_tematico(String id_tematico)
	{
		this.id_tematico = id_tematico;
	}
	public String getTable()
	{
		return table;
	}
	public void setTable(String table)
	{
		this.table = table;
	}
	public String[] getFilters()
	{
		return filters;
	}
	public void setFilters(String[] filters)
	{
		this.filters = filters;
	}
	public String[] getVal_filters()
	{
		return val_filters;
	}
	public void setVal_filters(String[] val_filters)
	{
		this.val_filters = val_filters;
	}
	public int getPeriod()
	{
		return period;
	}
	public void setPeriod(int period)
	{
		this.period = period;
	}
	public String getType_period()
	{
		return type_period;
	}
	public void setType_period(String type_period)
	{
		this.type_period = type_period;
	}
	public String[] getColumns()
	{
		return columns;
	}
	public void setColumns(String[] columns)
	{
		this.columns = columns;
	}
	public String getGraphic_group()
	{
		return graphic_group;
	}
	public void setGraphic_group(String graphic_group)
	{
		this.graphic_group = graphic_group;
	}
	public String getDecimals()
	{
		return decimals;
	}
	public void setDecimals(String decimals)
	{
		this.decimals = decimals;
	}	
	public String getDecimals_r()
	{
		return decimals_r;
	}
	public void setDecimals_r(String decimals_r)
	{
		this.decimals_r = decimals_r;
	}
	public String getColumn_order()
	{
		return column_order;
	}
	public void setColumn_order(String column_order)
	{
		this.column_order = column_order;
	}	
}
