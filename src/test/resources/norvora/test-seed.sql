-- Test data beside example/seed.sql: a service with no staging rows and an unindexed field.
DELETE FROM GSSSyncGap;
DELETE FROM GSSSyncTimestamp;
DELETE FROM SearchServiceField WHERE searchServiceId = 'EMPTY';
DELETE FROM SearchService WHERE searchServiceId = 'EMPTY';
INSERT INTO SearchService (searchServiceId, extKeyName, analyzer, mapperName) VALUES ('EMPTY', 'code', 'standard', '');
INSERT INTO SearchServiceField (srchServiceFldId, searchServiceId, name, indexed, type, stored, entityName, untokenized, analyzerName) VALUES
  ('EMPTY1', 'EMPTY', 'code', TRUE, 'String', TRUE, 'Code', TRUE, ''),
  ('EMPTY2', 'EMPTY', 'note', FALSE, 'String', TRUE, 'Code', FALSE, '');
