truncate cenotes.ent, cenotes.mun, cenotes.cenote, cenotes.calidad, cenotes.perfil, cenotes.chart, cenotes.chart_field;
insert into cenotes.ent values
	('31', 'Yucatán', 'SRID=900913;MULTIPOLYGON(((-10000000 2350000,-9900000 2350000,-9900000 2450000,-10000000 2450000,-10000000 2350000)))'),
	('23', 'Quintana Roo', 'SRID=900913;MULTIPOLYGON(((-9900000 2300000,-9800000 2300000,-9800000 2400000,-9900000 2400000,-9900000 2300000)))');
insert into cenotes.mun values ('31050', '31', 'Mérida', null), ('31002', '31', 'Acanceh', null), ('23005', '23', 'Benito Juárez', null);
insert into cenotes.cenote values
	(1, 'Xlacah', '31', '31050', '310500001', 'Dzibilchaltún', null, 'xlacah.png', 'SRID=900913;POINT(-9960010 2380000)'),
	(2, 'Noh Mozón', '31', '31050', '310500002', 'San Ignacio', 30, null, 'SRID=900913;POINT(-9960000 2380030)'),
	(3, 'Ik Kil', '23', '23005', '230050001', 'Cancún', 40, null, 'SRID=900913;POINT(-9850000 2350000)');
insert into cenotes.calidad values (1, 7.2, 12.4);
insert into cenotes.perfil values (1, 0, 26.5, 0.4), (1, 5, 25.1, 0.6), (1, 10, null, 0.7);
insert into cenotes.chart (level, order_chart, id_chart, title, tabla, var, label_x_chart, label_y_chart, intervalo_x,
	intervalo_y, imagen_grafica, campo_imagen) values
	('estatal', 1, 4, 'Cenotes por entidad', 'total_cenotes_ent', 'total_cenotes', null, null, 0, 0, false, null),
	('cenote', 1, 1, 'Calidad del agua', 'calidad', 'ph,nitratos', 'Muestra', null, 0, 0, false, null),
	('cenote', 2, 5, 'Perfil', 'perfil', 'prof, temperatura', 'Profundidad (m)', 'Temperatura (°C)', 5, 1, true, 'imagen');
insert into cenotes.chart_field (id, level, order_chart, id_chart, tabla, var, label_x, label_y, limite_nom127) values
	(1, 'cenote', 1, 1, 'calidad', 'ph', 'pH', 'Unidades', 8.5),
	(2, 'cenote', 1, 1, 'calidad', 'nitratos', 'Nitratos', 'Unidades', null),
	(1, 'cenote', 2, 5, 'perfil', 'temperatura', 'Temperatura', '°C', null);
