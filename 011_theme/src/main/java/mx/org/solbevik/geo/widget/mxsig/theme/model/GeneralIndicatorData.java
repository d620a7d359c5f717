/*
 * Mutable data holder for one indicator record, pairing three cat/desc/var groups with categ3,
 * desc_corta3, cve_sufijo, ficha, cat2_tot, a complement flag and a note. It has no behaviour of
 * its own: values go in through the full constructor or the setters and come out through the
 * getters.
 */
package mx.org.solbevik.geo.widget.mxsig.theme.model;

public class GeneralIndicatorData {

	private int cat1;
	private String desc1;
	private String var1;
	private int cat2;
	private String desc2;
	private String var2;
	private int cat3;
	private String desc3;
	private String var3;
	private int categ3;
	private String desc_corta3;
	private String cve_sufijo;
	private String ficha;
	private int cat2_tot;
	private boolean isComplement;
	private String note;

	/**
	 * Leaves every int at 0, every String null and isComplement false until setters fill them in.
	 */
	public GeneralIndicatorData(){}

	/**
	 * Assigns all sixteen fields by position. desc_corta3 sits between categ3 and cve_sufijo here,
	 * although its accessors come last. Because the parameters run in groups of the same String
	 * and int types, a swapped argument still compiles and silently lands in the wrong field.
	 */
	public GeneralIndicatorData(int cat1, String desc1, String var1, int cat2, String desc2, String var2,
								int cat3, String desc3, String var3, int categ3, String desc_corta3,
								String cve_sufijo, String ficha, int cat2_tot, boolean isComplement, String note) {
		super();
		this.cat1 = cat1;
		this.desc1 = desc1;
		this.var1 = var1;
		this.cat2 = cat2;
		this.desc2 = desc2;
		this.var2 = var2;
		this.cat3 = cat3;
		this.desc3 = desc3;
		this.var3 = var3;
		this.categ3 = categ3;
		this.desc_corta3 = desc_corta3;
		this.cve_sufijo = cve_sufijo;
		this.ficha = ficha;
		this.cat2_tot = cat2_tot;
		this.isComplement = isComplement;
		this.note = note;
	}

	public int getCat1() {
		return cat1;
	}

	public void setCat1(int cat1) {
		this.cat1 = cat1;
	}

	public String getDesc1() {
		return desc1;
	}

	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}

	public String getVar1() {
		return var1;
	}

	public void setVar1(String var1) {
		this.var1 = var1;
	}

	public int getCat2() {
		return cat2;
	}

	public void setCat2(int cat2) {
		this.cat2 = cat2;
	}

	public String getDesc2() {
		return desc2;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public String getVar2() {
		return var2;
	}

	public void setVar2(String var2) {
		this.var2 = var2;
	}

	public int getCat3() {
		return cat3;
	}

	public void setCat3(int cat3) {
		this.cat3 = cat3;
	}

	public String getDesc3() {
		return desc3;
	}

	public void setDesc3(String desc3) {
		this.desc3 = desc3;
	}

	public String getVar3() {
		return var3;
	}

	public void setVar3(String var3) {
		this.var3 = var3;
	}

	public int getCateg3() {
		return categ3;
	}

	public void setCateg3(int categ3) {
		this.categ3 = categ3;
	}

	public String getCve_sufijo() {
		return cve_sufijo;
	}

	public void setCve_sufijo(String cve_sufijo) {
		this.cve_sufijo = cve_sufijo;
	}

	public String getFicha() {
		return ficha;
	}

	public void setFicha(String ficha) {
		this.ficha = ficha;
	}

	public int getCat2_tot() {
		return cat2_tot;
	}

	public void setCat2_tot(int cat2_tot) {
		this.cat2_tot = cat2_tot;
	}

	/**
	 * Reads isComplement. This accessor starts with has rather than is or get, so JavaBeans
	 * introspection treats complement as a write-only property defined by setComplement alone.
	 */
	public boolean hasComplement() {
		return isComplement;
	}

	public void setComplement(boolean isComplement) {
		this.isComplement = isComplement;
	}

	public String getDesc_corta3() {
		return desc_corta3;
	}

	public void setDesc_corta3(String desc_corta3) {
		this.desc_corta3 = desc_corta3;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

}
