#!/usr/bin/env bash
# Installs and starts PostgreSQL 15 + PostGIS 3 (Debian packages) when missing, creates the role
# map/map and the database ${DB_NAME:-map}, and loads 001_map/src/main/resources/db/schema.sql
# (which drops and recreates its schemas).
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME=${DB_NAME:-map}
if [ ! -f /usr/share/postgresql/15/extension/postgis.control ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql-15 postgresql-15-postgis-3 >/dev/null
	# a server started before the upgrade of its own package can't load the new libraries
	pg_lsclusters -h | grep -q '^15 *main.*online' && pg_ctlcluster 15 main restart
fi
if ! pg_lsclusters -h | grep -q '^15 *main'; then
	pg_createcluster 15 main >/dev/null
fi
pg_lsclusters -h | grep '^15 *main' | grep -q online || pg_ctlcluster 15 main start
psql_() { su postgres -c "psql -v ON_ERROR_STOP=1 -q $*"; }
psql_ "-tAc \"select 1 from pg_roles where rolname='map'\"" | grep -q 1 ||
	psql_ "-c \"create role map login superuser password 'map'\""
psql_ "-tAc \"select 1 from pg_database where datname='$DB_NAME'\"" | grep -q 1 ||
	psql_ "-c \"create database $DB_NAME owner map\""
PGPASSWORD=map psql -v ON_ERROR_STOP=1 -q -h localhost -U map -d "$DB_NAME" \
	-f 001_map/src/main/resources/db/schema.sql
