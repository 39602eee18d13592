"""Rewrites library res/ written for aapt2 into what Debian's aapt v1 reads (run on unpacked AAR copies)."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    m = re.search(r'-v(\d+)(-|$)', d)
    if m and int(m.group(1)) > 29:
        shutil.rmtree(os.path.join(res, d))
for root, _, files in os.walk(res):
    for f in files:
        if not f.endswith('.xml'):
            continue
        p = os.path.join(root, f)
        s = open(p, encoding='utf-8').read()
        o = s
        if os.path.basename(root).startswith('values'):
            s = re.sub(r'<!--.*?-->', '', s, flags=re.S)
            s = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', s)
            s = re.sub(r'<id name=("[^"]*")>\s*</id>', r'<item type="id" name=\1/>', s)
            s = re.sub(r'<dimen name=("[^"]*")>(-?[\d.]+%p?)</dimen>', r'<item type="dimen" name=\1>\2</item>', s)

            def styleable(m):
                seen = set()
                out = []
                for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', m.group(2), re.S):
                    t = a.group(0)
                    name = re.search(r'name="([^"]*)"', t).group(1)
                    if name in seen:
                        continue
                    seen.add(name)
                    if name.startswith('android:'):
                        t = re.sub(r'\s*format="[^"]*"', '', t)
                    out.append(t)
                return m.group(1) + '\n'.join(out) + '</declare-styleable>'
            s = re.sub(r'(<declare-styleable[^>]*(?<!/)>)(.*?)</declare-styleable>', styleable, s, flags=re.S)
        else:
            s = s.replace('"@id/', '"@+id/')
        if s != o:
            open(p, 'w', encoding='utf-8').write(s)
