-- covid19 labels and themes: five states, cases by month (2020/1-3, 2021/1), one DENUE establishment
truncate covid19.datos_estatal, covid19.indicadores_referencia, covid19.casos, covid19.no_numericos, covid19.cdenue,
	covid19.cdenue_sector_color;
truncate covid19.temas restart identity;
insert into covid19.datos_estatal values ('01', 'Aguascalientes', 1425607), ('02', 'Baja California', 3769020);
insert into covid19.indicadores_referencia (nivel, superior, order_group, "order", indicator, tematico, description_group,
	description, field_indicator, field_relative_indicator, field, field_relative, source, id_tematico, "table", period,
	type_period, columns, graphic_group, decimals, decimals_r, column_order) values
	(1, 1, 1, 1, 'Casos', 'casos', 'Casos', 'Defunciones', 'Total', 'Tasa', 'defunciones', null, 'SSA', 'c19_def', 'casos', 2,
		'mensual', '{anio,mes}', 'barras', '0', null, 'valor'),
	(1, 1, 1, 2, 'Casos', 'casos', 'Casos', 'Confirmados', 'Total', 'Tasa', 'confirmados', 'tasa', 'SSA', 'c19_conf', 'casos', 2,
		'mensual', '{anio,mes}', 'barras', '0', '1', 'valor');
insert into covid19.casos values ('00', 2020, 1, '100', '0.8', '5'), ('01', 2020, 1, '10', '0.71', '1'),
	('02', 2020, 1, '20', '0.53', '2'), ('03', 2020, 1, '30', '1.5', '1'), ('04', 2020, 1, '40', '2.25', '1'),
	('05', 2020, 1, '-1', '-1', '0'), ('01', 2020, 2, '15', '1.05', '2'), ('02', 2020, 2, '25', '0.66', '3'),
	('03', 2020, 2, '35', '1.75', '2'), ('04', 2020, 2, '45', '2.5', '2'), ('05', 2020, 2, '-1', '-1', '0'),
	('01', 2020, 3, '18', '1.26', '2'), ('01', 2021, 1, '50', '3.51', '4');
insert into covid19.no_numericos values (-1, 'No disponible', 'rayado');
insert into covid19.cdenue values (1, 'Farmacia San Juan', 'Comercio al por menor de medicamentos', '464111');
insert into covid19.cdenue_sector_color values ('46', '#00AA00');
