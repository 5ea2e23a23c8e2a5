#!/usr/bin/env python3
"""Builds the bundled content database from its SQL and zips it as the app's content.zip asset.

usage: make-content.py <content.sql> <assets-dir>
The archive holds one root entry, "content", the file name DatabaseManager.getDatabaseFile gives.
"""
import os, sqlite3, sys, tempfile, zipfile

sql_file, assets_dir = sys.argv[1], sys.argv[2]
os.makedirs(assets_dir, exist_ok=True)
with tempfile.TemporaryDirectory() as tmp:
    db = os.path.join(tmp, "content")
    con = sqlite3.connect(db)
    with open(sql_file, encoding="utf-8") as f:
        con.executescript(f.read())
    con.commit()
    con.close()
    with zipfile.ZipFile(os.path.join(assets_dir, "content.zip"), "w", zipfile.ZIP_DEFLATED) as z:
        z.write(db, "content")
print("make-content.py: %s -> %s/content.zip" % (sql_file, assets_dir))
