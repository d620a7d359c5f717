truncate infraestructura1_3.objeto, infraestructura1_3.cpst;
insert into infraestructura1_3.objeto values (1010101, 10101, 'Presa', null),
	(2010101, 20101, 'Subestación eléctrica', null), (2010102, 20101, 'Línea de transmisión', null);
insert into infraestructura1_3.cpst (id_objeto, nombre, cve_ent, cve_mun, the_geom) values
	(1010101, 'Presa La Angostura', '07', '001', 'SRID=6372;POINT(3000000 700000)'),
	(1010101, 'Canal Norte', '07', '001', 'SRID=6372;MULTILINESTRING((3000000 700000,3001000 701000))'),
	(2010101, 'Subestación Norte', '31', '050', 'SRID=6372;POINT(3800000 1000000)'),
	(2010102, 'Línea Norte', '31', '050',
		'SRID=6372;MULTILINESTRING((3800000 1000000,3801000 1001000),(3801000 1001000,3802000 1000500))');
