/*
 * Builds a nested legend structure from database rows. getStrata queries the layers once and keys
 * each layer's blocks by layer name. getBlocks runs one query per layer, and getRanks runs one
 * more per block to map rank names to their bounds and color. An empty layer list gives an empty
 * map rather than null.
 */
package mx.org.solbevik.geo.widget.covid19.service.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mx.org.solbevik.geo.widget.covid19.mapper.StratificationCovid19Mapper;
import mx.org.solbevik.geo.widget.covid19.service.StratificationCovid19Service;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implementation of StratificationCovid19Service interface that matches the input
 * and output with the corresponding database queries.
 */
@Service
public class StratificationCovid19ServiceImpl implements StratificationCovid19Service{
	
	@Autowired
	private StratificationCovid19Mapper mapper;

	@Override
	public Object getStrata() {
		Map<String,Object> strata = new HashMap<>();
		List<Map<String,Object>> layers = this.mapper.getLayers();
		if(layers.size()>0){
			for(Map<String,Object> capa : layers){
				String layer = capa.get("capa").toString();
				List<Map<String,Object>> ranks = this.getBlocks(layer);
				strata.put(layer, ranks);
			}
		}
		return strata;
	}
	
	/**
	 * Each row returned for the layer becomes one block in mapper order, and its "descripcion"
	 * value selects which ranks are loaded into the block's "data" entry.
	 */
	private List<Map<String,Object>> getBlocks(String layer){
		String desc = "";
		List<Map<String,Object>> blocks = new ArrayList<>();
		Map<String,Object> block = new HashMap<>();
		List<Map<String,Object>> mapperResults = this.mapper.getBlocks(layer);
		if(mapperResults.size()>0){
			for(Map<String,Object> result:mapperResults){
				block = new HashMap<>();
				desc = result.get("descripcion").toString();
				Map<String,Object> ranks= this.getRanks(layer, desc);
				block.put("data", ranks);
				// Only the layer named "csemaforo_alerta" gets a "titulo" key holding the
				// description; blocks of every other layer carry only "data".
				if(layer.equals("csemaforo_alerta")){
					block.put("titulo", desc);
				}
				blocks.add(block);
			}
		}
		return blocks ;
	}
	
	/**
	 * Ranks are keyed by their "rango" text, so when two rows share a rank name the later row's
	 * attributes replace the earlier ones.
	 */
	private Map<String,Object> getRanks(String layerName, String desc){
		Map<String,Object> ranks = new HashMap<>();
		List<Map<String,Object>> layer = this.mapper.getLayer(layerName, desc);
		for(Map<String,Object> stratum: layer){
			Map<String,Object> attributes = getAttributes(stratum);
			String rankName = stratum.get("rango").toString();
			ranks.put(rankName, attributes);
		}
		
		return ranks;
	}
	
	private Map<String,Object> getAttributes(Map<String,Object> stratum){
		Map<String,Object> attributes = new HashMap<>();
		attributes.put("liminf",stratum.get("liminf"));
		attributes.put("limsup", stratum.get("limsup"));
		attributes.put("color", stratum.get("color"));
		// "tipo" is copied only when non-null, whereas the bounds and color are always copied,
		// even when null.
		if(stratum.get("tipo")!=null){
			attributes.put("tipo", stratum.get("tipo"));
		}		
		return attributes;
	}
}
