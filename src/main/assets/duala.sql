CREATE TABLE category (category_id TEXT, name TEXT);
CREATE TABLE level (level_id TEXT, name TEXT);
CREATE TABLE assets (assets_id INTEGER, english_name TEXT, french_name TEXT, nufi_name TEXT, image TEXT, audio TEXT);
CREATE TABLE questions (questions_id INTEGER, category_id TEXT, level_id TEXT, assets_id INTEGER, description TEXT, option1 INTEGER, option2 INTEGER, option3 INTEGER);
INSERT INTO category VALUES ('1', 'Animals'), ('2', 'Family and home'), ('3', 'Nature');
INSERT INTO level VALUES ('1', 'Level 1'), ('2', 'Level 2'), ('3', 'Level 3'), ('4', 'Level 4');
INSERT INTO assets VALUES
(1, 'dog', 'chien', 'mbo', 'dog', 'dog'),
(2, 'goat', 'chèvre', 'kembe', 'goat', 'goat'),
(3, 'fish', 'poisson', 'sue', 'fish', 'fish'),
(4, 'chicken', 'poule', 'kuba', 'chicken', 'chicken'),
(5, 'cow', 'vache', 'nyaka', 'cow', 'cow'),
(6, 'snake', 'serpent', 'nyo', 'snake', 'snake'),
(7, 'bird', 'oiseau', 'inon', 'bird', 'bird'),
(8, 'pig', 'cochon', 'ngoa', 'pig', 'pig'),
(9, 'mother', 'mère', 'nyango', 'mother', 'mother'),
(10, 'father', 'père', 'sango', 'father', 'father'),
(11, 'child', 'enfant', 'muna', 'child', 'child'),
(12, 'person', 'personne', 'moto', 'person', 'person'),
(13, 'woman', 'femme', 'muto', 'woman', 'woman'),
(14, 'man', 'homme', 'mome', 'man', 'man'),
(15, 'house', 'maison', 'ndabo', 'house', 'house'),
(16, 'village', 'village', 'mboa', 'village', 'village'),
(17, 'water', 'eau', 'madiba', 'water', 'water'),
(18, 'rain', 'pluie', 'mbua', 'rain', 'rain'),
(19, 'sea', 'mer', 'munja', 'sea', 'sea'),
(20, 'sky', 'ciel', 'loba', 'sky', 'sky'),
(21, 'sun', 'soleil', 'wei', 'sun', 'sun'),
(22, 'moon', 'lune', 'ngondo', 'moon', 'moon'),
(23, 'tree', 'arbre', 'bwele', 'tree', 'tree'),
(24, 'stone', 'pierre', 'dale', 'stone', 'stone');
-- Rows are stored second question first, so questions_id order differs from storage order.
INSERT INTO questions VALUES
(2, '1', '1', 2, 'Which picture?', 3, 1, 2),
(1, '1', '1', 1, 'Which picture?', 1, 2, 3),
(4, '1', '2', 4, 'Which picture?', 5, 3, 4),
(3, '1', '2', 3, 'Which picture?', 3, 4, 5),
(6, '1', '3', 6, 'Which picture?', 7, 5, 6),
(5, '1', '3', 5, 'Which picture?', 5, 6, 7),
(8, '1', '4', 8, 'Which picture?', 1, 7, 8),
(7, '1', '4', 7, 'Which picture?', 7, 8, 1),
(10, '2', '1', 10, 'Which picture?', 11, 9, 10),
(9, '2', '1', 9, 'Which picture?', 9, 10, 11),
(12, '2', '2', 12, 'Which picture?', 13, 11, 12),
(11, '2', '2', 11, 'Which picture?', 11, 12, 13),
(14, '2', '3', 14, 'Which picture?', 15, 13, 14),
(13, '2', '3', 13, 'Which picture?', 13, 14, 15),
(16, '2', '4', 16, 'Which picture?', 9, 15, 16),
(15, '2', '4', 15, 'Which picture?', 15, 16, 9),
(18, '3', '1', 18, 'Which picture?', 19, 17, 18),
(17, '3', '1', 17, 'Which picture?', 17, 18, 19),
(20, '3', '2', 20, 'Which picture?', 21, 19, 20),
(19, '3', '2', 19, 'Which picture?', 19, 20, 21),
(22, '3', '3', 22, 'Which picture?', 23, 21, 22),
(21, '3', '3', 21, 'Which picture?', 21, 22, 23),
(24, '3', '4', 24, 'Which picture?', 17, 23, 24),
(23, '3', '4', 23, 'Which picture?', 23, 24, 17);
