/*
 * Builds a four-level tree of Node objects, with sectors over temas over categorias over objetos,
 * using one mapper query per level per parent. Each level fetches its nodes, then for each node
 * overwrites its own id argument with that node's id and descends. This way children are fetched
 * under their actual parent, while the deeper filter ids pass down unchanged. The parameters are
 * method-local, so that overwrite never leaks into sibling iterations or back to the caller. At
 * the leaf level, objetos whose text is null or empty are swapped for plain Node instances.
 */
package mx.org.solbevik.geo.widget.infraestructura.service.impl;

import java.util.List;

import mx.org.solbevik.geo.widget.infraestructura.mapper.CatInfraestructuraMapper;
import mx.org.solbevik.geo.widget.infraestructura.model.Node;
import mx.org.solbevik.geo.widget.infraestructura.model.NodeObject;
import mx.org.solbevik.geo.widget.infraestructura.service.CatInfraestructuraService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CatInfraestructuraServiceImpl implements CatInfraestructuraService {
	@Autowired
	CatInfraestructuraMapper mapper;

	@Override
	public Object getTree(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto)
			throws Exception {
		return sectores(id_sector, id_tema, id_categoria, id_objeto);
	}

	private List<Node> sectores(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto)
			throws Exception {
		List<Node> sectores = mapper.sector(id_sector);
		for (Node sector : sectores) {
			id_sector = sector.getId();
			List<Node> temas = temas(id_sector, id_tema, id_categoria, id_objeto);
			sector.setChilds(temas);
		}
		return sectores;
	}

	private List<Node> temas(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto)
			throws Exception {
		List<Node> temas = mapper.tema(id_sector, id_tema);
		for (Node tema : temas) {
			id_tema = tema.getId();
			List<Node> categorias = categorias(id_sector, id_tema, id_categoria, id_objeto);
			tema.setChilds(categorias);
		}
		return temas;
	}

	private List<Node> categorias(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto)
			throws Exception {
		List<Node> categorias = mapper.categoria(id_sector, id_tema, id_categoria);
		for (Node categoria : categorias) {
			id_categoria = categoria.getId();
			List<Node> objetos = objetos(id_sector, id_tema, id_categoria, id_objeto);
			categoria.setChilds(objetos);
		}
		return categorias;
	}

	private List<Node> objetos(Integer id_sector, Integer id_tema, Integer id_categoria, Integer id_objeto)
			throws Exception {
		List<Node> objetos = mapper.objeto(id_sector, id_tema, id_categoria, id_objeto);
		// An index loop is used because set replaces elements in place, so the returned list must
		// support set. Every element mapper.objeto returns must be a NodeObject, or the cast
		// throws ClassCastException.
		for (int i = 0; i < objetos.size(); i++) {
			NodeObject objeto = (NodeObject) objetos.get(i);
			if (objeto.getText() == null || objeto.getText().isEmpty()) {
				objetos.set(i, new Node(objeto));
			}
		}
		return objetos;
	}

}
