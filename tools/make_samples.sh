#!/usr/bin/env bash
# Writes the 88 practice samples src/main/res/raw/{w,b}<group><position>.ogg once (they are committed):
# a 0.6 s sine at the key's pitch, key k = 27.5 Hz * 2^(k/12), keys in PianoKeys.PIANO_KEYS_INFO order.
set -e
cd "$(dirname "$0")/../src/main/res/raw"
names=(w00 b00 w01)
for g in 1 2 3 4 5 6 7; do
  names+=(w${g}0 b${g}0 w${g}1 b${g}1 w${g}2 w${g}3 b${g}2 w${g}4 b${g}3 w${g}5 b${g}4 w${g}6)
done
names+=(w80)
for k in "${!names[@]}"; do
  f=$(python3 -c "print(round(27.5 * 2 ** ($k / 12), 3))")
  ffmpeg -loglevel error -y -f lavfi -i "sine=frequency=$f:duration=0.6:sample_rate=22050" \
    -af "afade=t=out:st=0.4:d=0.2" -ac 1 -c:a libvorbis -q:a 0 "${names[$k]}.ogg"
done
