/*
 * A POST endpoint lists geographic names by key with pagination. The key "00" lists states from
 * the "edo" table, and any other key lists municipalities from "mun" together with that key's name
 * and extent from "edo". Each branch counts rows, derives the page count, clamps the requested
 * page and recomputes the offset before querying one page of names. Each table reference is the
 * schema that SchemaAndTableCG gives for the table name, then a dot, then the table name.
 */
package mx.org.solbevik.geo.map.web.controller;

import jakarta.validation.Valid;

import mx.org.solbevik.geo.map.common.web.response.GzipResponse;
import mx.org.solbevik.geo.map.common.web.response.ResponseFactory;
import mx.org.solbevik.geo.map.connection.holder.ConnectionContextHolder;
import mx.org.solbevik.geo.map.model.NameCvegeoInfo;
import mx.org.solbevik.geo.map.model.SchemaAndTableCG;
import mx.org.solbevik.geo.map.service.NameCGService;
import mx.org.solbevik.geo.map.utils.Pagination;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "nameCG")
public class NameCGController {
	
	private final String DEFAULT_TABLE = "c100";
	
	@Autowired
	private NameCGService service;
	
	/**
	 * A single Pagination instance serves every request handled by this controller bean.
	 */
	private Pagination pagination = new Pagination();
	
	@GzipResponse
	@RequestMapping(method = RequestMethod.POST)
	public Object nameCG (@Valid @RequestBody NameCvegeoInfo nameCvegeoInfo ) {	
		ConnectionContextHolder.setConnectionInfo(DEFAULT_TABLE, true);
		
		int recordCount = 0;
		int pages = 0;
		int offset = 0;
		int limit = 0;
		int page = 0;
		
		// The request's values are used only if both limit and page are at least 1. Otherwise, for
		// example limit 10 with page 0, the request falls back to page 1 with a limit of 999999,
		// which in effect means everything on one page.
		if (nameCvegeoInfo.getLimit()  >= 1 && nameCvegeoInfo.getPage() >=1 ) {
			limit = nameCvegeoInfo.getLimit();
			page = nameCvegeoInfo.getPage();
		}else {
			limit = 999999;
			page = 1;
		}
		
		// This offset is provisional; both branches recompute it after the page is checked against
		// the real page count.
		offset = this.pagination.getOffset(page, limit);
		
		if (nameCvegeoInfo.getCvegeo().equals("00")) {
			recordCount = this.service.entCount(nameCvegeoInfo.getCvegeo(), SchemaAndTableCG.valueOf("edo").getSchema() + "." + "edo" );
			pages = this.pagination.getNumberOfPages(recordCount, limit);
			page = this.pagination.validatePage(page, pages);
			offset = this.pagination.getOffset(page, limit);
			
			return ResponseFactory.successfulResponse()
					.addField("Tipo","Estados")
					.addField("Paginas", pages)
					.addField("Elementos", recordCount)
					.addField("Estados", this.service.nameCG(nameCvegeoInfo.getCvegeo(),SchemaAndTableCG.valueOf("edo").getSchema() + "." + "edo", limit, offset));
		}
		if(!nameCvegeoInfo.getCvegeo().equals("00")){
			// Paging in this branch counts rows in "mun" for the given key, while the "Nombre" and
			// "Extent" fields look up the same key in "edo".
			recordCount = this.service.entCount(nameCvegeoInfo.getCvegeo(), SchemaAndTableCG.valueOf("mun").getSchema() + "." + "mun" );
			pages = this.pagination.getNumberOfPages(recordCount, limit);
			page = this.pagination.validatePage(page, pages);
			offset = this.pagination.getOffset(page, limit);
						
			return ResponseFactory.successfulResponse()
					.addField("Tipo","Municipios")
					.addField("Nombre", this.service.nameCvegeo(nameCvegeoInfo.getCvegeo(), SchemaAndTableCG.valueOf("edo").getSchema() + "." + "edo"))
					.addField("Extent", this.service.extent(nameCvegeoInfo.getCvegeo(), SchemaAndTableCG.valueOf("edo").getSchema() + "." + "edo"))
					.addField("Paginas", pages)
					.addField("Elementos", recordCount)
					.addField("Estados", this.service.nameCG(nameCvegeoInfo.getCvegeo(),SchemaAndTableCG.valueOf("mun").getSchema() + "." + "mun", limit, offset));
		}
		
		return ResponseFactory.unsuccessfulResponse("Error de datos");
	}
	

}
