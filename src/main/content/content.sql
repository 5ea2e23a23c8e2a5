-- Bundled content database: the tables' own CREATE_TABLE statements and the rows every job needs.
-- tools/make-content.py turns this file into src/main/assets/content.zip at build time.

CREATE TABLE IF NOT EXISTS language (_id INTEGER PRIMARY KEY  AUTOINCREMENT,name TEXT NOT NULL,iso639_3 TEXT NOT NULL,bcp_47 TEXT NOT NULL,sort INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS category (_id INTEGER PRIMARY KEY  AUTOINCREMENT,language_id INTEGER NOT NULL,name TEXT NOT NULL,sort INTEGER NOT NULL,is_default INTEGER DEFAULT 0 NOT NULL);
CREATE TABLE IF NOT EXISTS content (_id INTEGER PRIMARY KEY  AUTOINCREMENT,category_id INTEGER NOT NULL,title TEXT NOT NULL,phrase TEXT NOT NULL,text TEXT NOT NULL,sort INTEGER NOT NULL,FOREIGN KEY (category_id) REFERENCES category (_id));

INSERT INTO language (_id, name, iso639_3, bcp_47, sort) VALUES (1, 'English', 'eng', 'en', 1);
INSERT INTO language (_id, name, iso639_3, bcp_47, sort) VALUES (2, 'Español', 'spa', 'es', 2);

-- My Scriptures: the user's own content lives in userdata; language 0 matches no language.
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (-1, 0, 'My Scriptures', 9999, 0);
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (1001, 1, 'Old Testament', 1, 0);
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (1002, 1, 'New Testament', 2, 0);
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (1003, 1, 'Psalms', 3, 1);
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (2001, 2, 'Antiguo Testamento', 1, 0);
INSERT INTO category (_id, language_id, name, sort, is_default) VALUES (2003, 2, 'Nuevo Testamento', 2, 1);

INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 4:5', 'A patient heart', 'A patient heart waits for the harvest and does not dig up the seed to see it grow.', 1);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 6:6', 'Light a lamp', 'No one lights a lamp to hide it; set your light where the whole house can see.', 2);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 8:7', 'Forgive and be free', 'Forgive the debt you are owed, and you will find that you are the one set free.', 3);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 10:8', 'Work with willing hands', 'Work with willing hands today, for tomorrow brings its own labour and its own rest.', 4);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 12:9', 'The humble are taught', 'The humble are taught at every turn, while the proud learn nothing they did not already know.', 5);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 14:10', 'Bear one another''s burdens', 'Bear one another''s burdens gladly, and no load will be too heavy for the road.', 6);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 16:11', 'Peace in the storm', 'Be still when the wind rises, for peace is found in the heart before it is found in the sky.', 7);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 18:12', 'Faithful in little', 'Whoever is faithful in little things will be trusted with many things in time.', 8);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 20:13', 'Love your neighbour', 'Love your neighbour in deed as well as in word, and your words will be believed.', 9);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 22:14', 'Hope like an anchor', 'Hope holds like an anchor when the tide pulls hard against the shore.', 10);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 24:15', 'Begin each day with gratitude', 'Begin each day with gratitude, and the small tasks ahead will feel lighter in your hands.', 11);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1001, 'Proverbs 26:16', 'Kindness spoken softly', 'Kindness spoken softly travels farther than anger shouted from the rooftops.', 12);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 5:5', 'Work with willing hands', 'Work with willing hands today, for tomorrow brings its own labour and its own rest.', 1);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 7:6', 'The humble are taught', 'The humble are taught at every turn, while the proud learn nothing they did not already know.', 2);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 9:7', 'Bear one another''s burdens', 'Bear one another''s burdens gladly, and no load will be too heavy for the road.', 3);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 11:8', 'Peace in the storm', 'Be still when the wind rises, for peace is found in the heart before it is found in the sky.', 4);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 13:9', 'Faithful in little', 'Whoever is faithful in little things will be trusted with many things in time.', 5);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 15:10', 'Love your neighbour', 'Love your neighbour in deed as well as in word, and your words will be believed.', 6);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 17:11', 'Hope like an anchor', 'Hope holds like an anchor when the tide pulls hard against the shore.', 7);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 19:12', 'Begin each day with gratitude', 'Begin each day with gratitude, and the small tasks ahead will feel lighter in your hands.', 8);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 21:13', 'Kindness spoken softly', 'Kindness spoken softly travels farther than anger shouted from the rooftops.', 9);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 23:14', 'Seek wisdom as silver', 'Seek wisdom as you would seek silver, and guard it better than any treasure.', 10);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 25:15', 'A patient heart', 'A patient heart waits for the harvest and does not dig up the seed to see it grow.', 11);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 27:16', 'Light a lamp', 'No one lights a lamp to hide it; set your light where the whole house can see.', 12);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1002, 'Matthew 29:17', 'Forgive and be free', 'Forgive the debt you are owed, and you will find that you are the one set free.', 13);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 6:5', 'Peace in the storm', 'Be still when the wind rises, for peace is found in the heart before it is found in the sky.', 1);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 8:6', 'Faithful in little', 'Whoever is faithful in little things will be trusted with many things in time.', 2);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 10:7', 'Love your neighbour', 'Love your neighbour in deed as well as in word, and your words will be believed.', 3);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 12:8', 'Hope like an anchor', 'Hope holds like an anchor when the tide pulls hard against the shore.', 4);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 14:9', 'Begin each day with gratitude', 'Begin each day with gratitude, and the small tasks ahead will feel lighter in your hands.', 5);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 16:10', 'Kindness spoken softly', 'Kindness spoken softly travels farther than anger shouted from the rooftops.', 6);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 18:11', 'Seek wisdom as silver', 'Seek wisdom as you would seek silver, and guard it better than any treasure.', 7);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 20:12', 'A patient heart', 'A patient heart waits for the harvest and does not dig up the seed to see it grow.', 8);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 22:13', 'Light a lamp', 'No one lights a lamp to hide it; set your light where the whole house can see.', 9);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 24:14', 'Forgive and be free', 'Forgive the debt you are owed, and you will find that you are the one set free.', 10);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 26:15', 'Work with willing hands', 'Work with willing hands today, for tomorrow brings its own labour and its own rest.', 11);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (1003, 'Psalm 28:16', 'The humble are taught', 'The humble are taught at every turn, while the proud learn nothing they did not already know.', 12);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 4:5', 'Un corazón paciente', 'Un corazón paciente espera la cosecha y no desentierra la semilla para verla crecer.', 1);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 6:6', 'Enciende una lámpara', 'Nadie enciende una lámpara para esconderla; ponla donde toda la casa la vea.', 2);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 8:7', 'Perdona y sé libre', 'Perdona la deuda que te deben y verás que eres tú quien queda libre.', 3);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 10:8', 'Trabaja con manos dispuestas', 'Trabaja hoy con manos dispuestas, pues mañana trae su propio trabajo y su propio descanso.', 4);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 12:9', 'Los humildes aprenden', 'Los humildes aprenden en cada paso, mientras los orgullosos no aprenden nada nuevo.', 5);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 14:10', 'Lleva las cargas de otros', 'Lleva con gusto las cargas de los demás y ningún peso será demasiado para el camino.', 6);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 16:11', 'Paz en la tormenta', 'Quédate en calma cuando sube el viento, pues la paz se halla en el corazón antes que en el cielo.', 7);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 18:12', 'Fiel en lo poco', 'Quien es fiel en lo poco recibirá con el tiempo la confianza de mucho.', 8);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 20:13', 'Ama a tu prójimo', 'Ama a tu prójimo con obras y con palabras, y tus palabras serán creídas.', 9);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 22:14', 'Empieza con gratitud', 'Empieza cada día con gratitud y las pequeñas tareas pesarán menos en tus manos.', 10);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 24:15', 'La bondad dicha en voz baja', 'La bondad dicha en voz baja llega más lejos que el enojo gritado desde los tejados.', 11);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2001, 'Proverbios 26:16', 'Busca la sabiduría', 'Busca la sabiduría como quien busca plata y guárdala mejor que cualquier tesoro.', 12);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 6:5', 'Paz en la tormenta', 'Quédate en calma cuando sube el viento, pues la paz se halla en el corazón antes que en el cielo.', 1);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 8:6', 'Fiel en lo poco', 'Quien es fiel en lo poco recibirá con el tiempo la confianza de mucho.', 2);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 10:7', 'Ama a tu prójimo', 'Ama a tu prójimo con obras y con palabras, y tus palabras serán creídas.', 3);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 12:8', 'Empieza con gratitud', 'Empieza cada día con gratitud y las pequeñas tareas pesarán menos en tus manos.', 4);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 14:9', 'La bondad dicha en voz baja', 'La bondad dicha en voz baja llega más lejos que el enojo gritado desde los tejados.', 5);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 16:10', 'Busca la sabiduría', 'Busca la sabiduría como quien busca plata y guárdala mejor que cualquier tesoro.', 6);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 18:11', 'Un corazón paciente', 'Un corazón paciente espera la cosecha y no desentierra la semilla para verla crecer.', 7);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 20:12', 'Enciende una lámpara', 'Nadie enciende una lámpara para esconderla; ponla donde toda la casa la vea.', 8);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 22:13', 'Perdona y sé libre', 'Perdona la deuda que te deben y verás que eres tú quien queda libre.', 9);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 24:14', 'Trabaja con manos dispuestas', 'Trabaja hoy con manos dispuestas, pues mañana trae su propio trabajo y su propio descanso.', 10);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 26:15', 'Los humildes aprenden', 'Los humildes aprenden en cada paso, mientras los orgullosos no aprenden nada nuevo.', 11);
INSERT INTO content (category_id, title, phrase, text, sort) VALUES (2003, 'Mateo 28:16', 'Lleva las cargas de otros', 'Lleva con gusto las cargas de los demás y ningún peso será demasiado para el camino.', 12);
