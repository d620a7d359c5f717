truncate censo.edo, censo.mun, economico.censo, economico.indicador;
insert into censo.edo (cvegeo, cve_ent, nombre, the_geom) values
	('01', '01', 'Aguascalientes', ST_GeomFromText('POLYGON((0 0,10 0,10 10,0 10,0 0))', 900913)),
	('02', '02', 'Baja California', ST_GeomFromText('POLYGON((10 0,20 0,20 10,10 10,10 0))', 900913)),
	('03', '03', 'Baja California Sur', ST_GeomFromText('POLYGON((20 0,30 0,30 10,20 10,20 0))', 900913));
insert into censo.mun (cvegeo, cve_ent, cve_mun, nombre, the_geom) values
	('01001', '01', '001', 'Aguascalientes', ST_GeomFromText('POLYGON((0 0,5 0,5 5,0 5,0 0))', 900913)),
	('01002', '01', '002', 'Asientos', ST_GeomFromText('POLYGON((5 0,10 0,10 5,5 5,5 0))', 900913)),
	('01003', '01', '003', 'Calvillo', ST_GeomFromText('POLYGON((0 5,10 5,10 10,0 10,0 5))', 900913)),
	('02001', '02', '001', 'Ensenada', ST_GeomFromText('POLYGON((10 0,20 0,20 10,10 10,10 0))', 900913));
insert into economico.indicador (id, padre, nombre, clave) values
	(1, null, 'Características económicas', null), (2, 1, 'Unidades económicas', 'ue'),
	(3, 1, 'Personal ocupado total', 'po'), (4, 1, 'Producción bruta total', 'pbt');
insert into economico.censo (cvegeo, gran_sector, anio, ue, po, pbt) values
	('01002', 31, 2019, 120, 800, 5500.5), ('01002', 43, 2019, 300, 900, 1200);
