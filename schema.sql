DROP DATABASE IF EXISTS db1;
DROP DATABASE IF EXISTS db2;
CREATE DATABASE db1;
\c db1
CREATE TABLE table1 (id bigserial PRIMARY KEY, name varchar, create_time timestamp);
COMMENT ON COLUMN table1.id IS 'ID';
COMMENT ON COLUMN table1.create_time IS '创建时间';
\c postgres
CREATE DATABASE db2 TEMPLATE db1;
