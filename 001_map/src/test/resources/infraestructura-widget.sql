truncate infraestructura1_3.cat_ent, infraestructura1_3.cat_mun, infraestructura1_3.sector, infraestructura1_3.tema,
	infraestructura1_3.categoria, infraestructura1_3.objeto, infraestructura1_3.institucion,
	infraestructura1_3.ocupacion, infraestructura1_3.condicion, infraestructura1_3.orden, infraestructura1_3.cpst;
insert into infraestructura1_3.cat_ent values ('09', 'Ciudad de México'), ('31', 'Yucatán');
insert into infraestructura1_3.cat_mun values ('31', '050', 'Mérida'), ('31', '002', 'Acanceh'), ('09', '015', 'Cuauhtémoc');
insert into infraestructura1_3.sector values (1, 'Primario'), (2, 'Secundario'), (3, 'Terciario');
insert into infraestructura1_3.tema values (101, 1, 'Agua'), (201, 2, 'Energía'), (301, 3, 'Salud');
insert into infraestructura1_3.categoria values (10101, 101, 'Hidráulica'), (20101, 201, 'Electricidad'), (30101, 301, 'Hospitales');
insert into infraestructura1_3.objeto values (1010101, 10101, 'Presa', null),
	(2010101, 20101, 'Subestación eléctrica', 'Transforma la tensión'), (2010102, 20101, 'Línea de transmisión', ''),
	(3010101, 30101, 'Hospital', null);
insert into infraestructura1_3.institucion values ('1', 'CFE'), ('2', 'IMSS');
insert into infraestructura1_3.ocupacion values ('1', 'Ocupada');
insert into infraestructura1_3.condicion values ('1', 'Buena'), ('2', 'Mala');
insert into infraestructura1_3.orden values ('1', 'Federal');
insert into infraestructura1_3.cpst (id_objeto, nombre, cve_ent, cve_mun, id_inst, id_ocupa, id_confis, id_ordgob, the_geom) values
	(2010101, 'Subestación Norte', '31', '050', '1', '1', '2', '1', 'SRID=6372;POINT(3800000 1000000)'),
	(2010102, 'Línea Norte', '31', '050', '1', '1', '1', '1', 'SRID=6372;LINESTRING(3800000 1000000,3801000 1001000)'),
	(3010101, 'Hospital General', '09', '015', '2', '1', '1', '1', 'SRID=6372;POINT(2800000 800000)');
